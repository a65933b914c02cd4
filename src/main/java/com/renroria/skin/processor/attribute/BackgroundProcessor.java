/*
 * Reskins a view's background for the "background" key. It tries a drawable first and falls back
 * to a colour when the resource manager returns no drawable. hasChangeCustomSkin chooses between
 * applying the change at once and posting it through UITaskManager as a Runnable.
 */
package com.renroria.skin.processor.attribute;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.renroria.skin.common.ResourceManager;
import com.renroria.skin.common.UITaskManager;
import com.renroria.skin.processor.ISkinProcessor;

public class BackgroundProcessor extends ISkinProcessor {

    @Override
    public String getName() {
        return "background";
    }

    /**
     * 获取资源并setBackground/setBackgroundColor
     * 背景为图片或颜色
     */
    @Override
    public void process(final View view, String attrName, ResourceManager resourceManager, boolean hasChangeCustomSkin) {
        // A null drawable is what sends control to the colour branch below.
        final Drawable bg = resourceManager.getDrawable(attrName);
        if (bg != null) {
            if (hasChangeCustomSkin) {
                view.setBackground(bg);
            } else {
                UITaskManager.getInstance().post(new Runnable() {

                    @Override
                    public void run() {
                        view.setBackground(bg);
                    }
                });
            }
        } else {
            // The colour lookup is guarded, so if it throws, the stack trace is printed and the
            // current background is left as it was.
            try {
                final int pureColor = resourceManager.getColor(attrName);
                if (hasChangeCustomSkin) {
                    view.setBackgroundColor(pureColor);
                } else {
                    UITaskManager.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            view.setBackgroundColor(pureColor);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
