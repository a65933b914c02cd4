/*
 * Applies a ColorStateList to a TextView's text for the "textColor" key, so per-state colours such
 * as pressed or disabled come from the skin rather than from one flat colour. Depending on
 * hasChangeCustomSkin, the change is made at once or posted to UITaskManager.
 */
package com.renroria.skin.processor.attribute;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.renroria.skin.common.ResourceManager;
import com.renroria.skin.common.UITaskManager;
import com.renroria.skin.processor.ISkinProcessor;

public class TextColorProcessor extends ISkinProcessor {

    @Override
    public String getName() {
        return "textColor";
    }

    /**
     * 获取控件字体颜色列表并set
     */
    @Override
    public void process(final View view, String attrName,
            ResourceManager resourceManager, boolean hasChangeCustomSkin) {
        if (view instanceof TextView) {
            final ColorStateList colors = resourceManager
                    .getColorStateList(attrName);
            // A null list means the skin has no colour for attrName, and the text keeps its
            // current colours.
            if (colors != null) {
                final TextView textview = (TextView) view;
                if (hasChangeCustomSkin) {
                    textview.setTextColor(colors);
                } else {
                    UITaskManager.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            textview.setTextColor(colors);
                        }
                    });
                }
            }

        }
    }

}
