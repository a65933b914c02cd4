/*
 * Replaces a TextView's text with the string the resource manager returns for attrName, under the
 * "text" key. When hasChangeCustomSkin is true it sets the text directly; when false it wraps the
 * setText call in a Runnable posted through UITaskManager.
 */
package com.renroria.skin.processor.attribute;

import android.view.View;
import android.widget.TextView;

import com.renroria.skin.common.ResourceManager;
import com.renroria.skin.common.UITaskManager;
import com.renroria.skin.processor.ISkinProcessor;

public class TextProcessor extends ISkinProcessor {

    @Override
    public String getName() {
        return "text";
    }

    /**
     * 获取控件文字并set
     */
    @Override
    public void process(View view, String attrName, ResourceManager resourceManager, boolean hasChangeCustomSkin) {
        // Only TextView and its subclasses are handled; other views and a null string are ignored
        // without error.
        if (view instanceof TextView) {
            final String text = resourceManager.getString(attrName);
            if (text != null) {
                final TextView textview = (TextView) view;
                if (hasChangeCustomSkin) {
                    textview.setText(text);
                } else {
                    UITaskManager.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            textview.setText(text);
                        }
                    });
                }
            }
        }
    }

}
