/*
 * Sets a TextView's text size from a dimension resource under the "textSize" key. According to
 * hasChangeCustomSkin, it applies the size at once or through a Runnable posted to UITaskManager.
 */
package com.renroria.skin.processor.attribute;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.renroria.skin.common.ResourceManager;
import com.renroria.skin.common.UITaskManager;
import com.renroria.skin.processor.ISkinProcessor;

public class TextSizeProcessor extends ISkinProcessor {

    @Override
    public String getName() {
        return "textSize";
    }

    /**
     * 获取控件字体size并set
     */
    @Override
    public void process(View view, String attrName,
            ResourceManager resourceManager, boolean hasChangeCustomSkin) {
        if (view instanceof TextView) {
            try {
                // There is no null case here: any exception from the lookup is caught below and
                // only printed, which leaves the size unchanged.
                final float textSize = resourceManager.getDimension(attrName);
                final TextView textview = (TextView) view;
                if (hasChangeCustomSkin) {
                    // COMPLEX_UNIT_PX applies the value as pixels with no further scaling, so a
                    // value of 32.0 sets the text to 32 px.
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                } else {
                    UITaskManager.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
