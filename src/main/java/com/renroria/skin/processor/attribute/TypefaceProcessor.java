/*
 * Changes a TextView's font to the Typeface the resource manager returns for attrName, under the
 * "typeface" key. When hasChangeCustomSkin is true the font is set directly. Otherwise the
 * setTypeface call is wrapped in a Runnable and passed to UITaskManager's post.
 */
package com.renroria.skin.processor.attribute;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.renroria.skin.common.ResourceManager;
import com.renroria.skin.common.UITaskManager;
import com.renroria.skin.processor.ISkinProcessor;

public class TypefaceProcessor extends ISkinProcessor {

    @Override
    public String getName() {
        return "typeface";
    }

    /**
     * 获取控件字体并set
     */
    @Override
    public void process(View view, String attrName,
            ResourceManager resourceManager, boolean hasChangeCustomSkin) {
        if (view instanceof TextView) {
            final Typeface typeface = resourceManager.getTypeface(attrName);
            // A null Typeface, like a view that is not a TextView, leaves the current font in
            // place.
            if (typeface != null) {
                final TextView textview = (TextView) view;
                if (hasChangeCustomSkin) {
                    textview.setTypeface(typeface);
                } else {
                    UITaskManager.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            textview.setTypeface(typeface);
                        }
                    });
                }
            }
        }
    }

}
