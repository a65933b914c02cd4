/*
 * Replaces a ListView's divider drawable for the "divider" key. The change is made immediately, or
 * through a Runnable posted to UITaskManager when hasChangeCustomSkin is false.
 */
package com.renroria.skin.processor.attribute;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import com.renroria.skin.common.ResourceManager;
import com.renroria.skin.common.UITaskManager;
import com.renroria.skin.processor.ISkinProcessor;

public class DividerProcessor extends ISkinProcessor {

	@Override
	public String getName() {
		return "divider";
	}
	
	@Override
	public void process(View view, String attrName,
			ResourceManager resourceManager, boolean hasChangeCustomSkin) {
		// Views that are not ListViews, and a null drawable lookup, are skipped without any
		// change.
		if (view instanceof ListView) {
			final Drawable divider = resourceManager.getDrawable(attrName);
			if(divider != null){
				// This is a final local so that the posted Runnable can capture it.
				final ListView listview = (ListView) view;
				if (hasChangeCustomSkin) {
					listview.setDivider(divider);
				} else {
					UITaskManager.getInstance().post(new Runnable() {
						
						@Override
						public void run() {
							listview.setDivider(divider);
						}
					});
				}
			}
		}
	}
}
