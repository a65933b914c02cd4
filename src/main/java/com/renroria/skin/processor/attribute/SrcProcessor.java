/*
 * Swaps an ImageView's image for the drawable the resource manager returns under attrName, for the
 * "src" key. When hasChangeCustomSkin is true the drawable is set right away. Otherwise the setter
 * runs later, inside a Runnable handed to UITaskManager's post.
 */
package com.renroria.skin.processor.attribute;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.renroria.skin.common.ResourceManager;
import com.renroria.skin.common.UITaskManager;
import com.renroria.skin.processor.ISkinProcessor;

public class SrcProcessor extends ISkinProcessor {

    /**
     * 替换attrName为src的图片为新皮肤相应图片
     */
    @Override
    public void process(View view, String attrName,
            ResourceManager resourceManager, boolean hasChangeCustomSkin) {
        // Views that are not ImageViews, and a null drawable, leave the view untouched, so a skin
        // without this resource keeps the current image.
        if (view instanceof ImageView) {
            final Drawable drawable = resourceManager.getDrawable(attrName);
            if (drawable != null) {
                final ImageView imageview = (ImageView) view;
                if (hasChangeCustomSkin) {
                    imageview.setImageDrawable(drawable);
                } else {
                    UITaskManager.getInstance().post(new Runnable() {

                        @Override
                        public void run() {
                            imageview.setImageDrawable(drawable);
                        }
                    });
                }
            }
        }
    }

    @Override
    public String getName() {
        return "src";
    }

}
