// Stand-in for the Cocos2d-x engine's Java activity, which is not rebuilt here: it only lays out
// the GL view that the subclass makes, so that the project's activity code can run.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        layout.addView(onCreateGLSurfaceView());
        addLoadingImage(layout);
        setContentView(layout);
    }

    public abstract Cocos2dxGLSurfaceView onCreateGLSurfaceView();

    public abstract void addLoadingImage(FrameLayout layout);
}
