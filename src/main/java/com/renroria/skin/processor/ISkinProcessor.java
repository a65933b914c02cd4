/*
 * Base class for attribute skin processors. getName gives the attribute key a processor handles.
 * The Activity-taking process overload forwards to the view-only overload, which subclasses
 * override and which does nothing by default.
 */
package com.renroria.skin.processor;

import android.app.Activity;
import android.view.View;

import com.renroria.skin.common.ResourceManager;

public abstract class ISkinProcessor {

	public abstract String getName();

	/**
	 * 处理换肤
	 * @param view					控件
	 * @param attrName				需要变色的属性名
	 * @param resourceManager		资源管理类
	 * @param hasChangeCustomSkin	是否已更换过皮肤
	 */
	public void process(Activity activity, View view,String attrName, ResourceManager resourceManager,boolean hasChangeCustomSkin){
		process(view, attrName, resourceManager, hasChangeCustomSkin);
	}
	
	public void process(View view,String attrName, ResourceManager resourceManager,boolean hasChangeCustomSkin){
		
	}
	
}
