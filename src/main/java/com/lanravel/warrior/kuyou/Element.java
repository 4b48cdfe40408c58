/*
 * A tree node holding a tag, text and child list. find searches it by tag, get reads text, and set
 * either updates a found node or adds a new child.
 */
package com.lanravel.warrior.kuyou;

import java.util.ArrayList;
import java.util.List;

public class Element{
	private String mTag;
	private String mText;
	private List<Element> mChildren;
	public Element(String tag){
		mTag = "";
		mText = "";
		mChildren = new ArrayList<Element>();
		if (tag != null)
			mTag = tag;
	}
	
	/**
	 * If either argument is null, both tag and text stay empty.
	 */
	public Element(String tag,String text){
		mTag = "";
		mText = "";
		mChildren = new ArrayList<Element>();
		if (tag != null && text != null){
			mTag = tag;
			mText = text;
		}
	}
	public String getTag(){return mTag;}
	
	public void setTag(String tag){
		if (tag != null)
			mTag = tag;
	}
	
	/**
	 * Pre-order search: this tag first, then each child subtree in list order. The first
	 * case-insensitive match wins, and null means none was found.
	 */
	public Element find(String path){
		if (mTag.equalsIgnoreCase(path))
			return this;
		if (mChildren == null || mChildren.isEmpty())
			return null;
		for (Element e : mChildren){
			Element found = e.find(path);
			if (found != null)
				return found;
		}
		return null;
	}
	public String get(String path){
		Element element = find(path);
		if (element != null)
			return element.getText();
		else
			return "";
	}
	
	/**
	 * With no match anywhere in the subtree, the new element becomes a direct child of this node.
	 */
	public void set(String path,String value){
		Element element = find(path);
		if (element == null)
			mChildren.add(new Element(path,value));
		else
			element.setText(value);
	}
	
	public String getText(){return mText;}
	
	public void setText(String text){
		if (text != null)
			mText = text;
	}
	public List<Element> getChildren(){return mChildren;}
	
	public boolean isLeaf(){
		if (mChildren == null || mChildren.size() == 0)
			return true;
		return false;
	}
}
