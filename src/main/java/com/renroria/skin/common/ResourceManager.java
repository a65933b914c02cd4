/*
 * Looks up one skin's resources by name within a given Resources and package, appending a fixed
 * suffix so one package can hold several skins side by side. Each getter resolves an id first, and
 * a missing resource gives id 0, which most getters turn into null.
 */
package com.renroria.skin.common;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * 一套皮肤的资源：按 资源名 + 后缀 查找
 */
public class ResourceManager {

    private final Resources resources;
    private final String pkgName;
    private final String suffix;

    public ResourceManager(Resources resources, String pkgName, String suffix) {
        this.resources = resources;
        this.pkgName = pkgName;
        this.suffix = suffix;
    }

    private int getId(String name, String type) {
        // getIdentifier returns 0 when nothing matches; with suffix "_night", a lookup of "bg"
        // searches for "bg_night".
        return resources.getIdentifier(name + suffix, type, pkgName);
    }

    /** 皮肤中没有该图片时返回null */
    public Drawable getDrawable(String name) {
        int id = getId(name, "drawable");
        return id == 0 ? null : resources.getDrawable(id, null);
    }

    /** 皮肤中没有该颜色时抛出 Resources.NotFoundException */
    public int getColor(String name) {
        // The id is passed on unchecked, so a missing color reaches getColor as id 0 and throws.
        return resources.getColor(getId(name, "color"), null);
    }

    public ColorStateList getColorStateList(String name) {
        int id = getId(name, "color");
        return id == 0 ? null : resources.getColorStateList(id, null);
    }

    /** 像素值；皮肤中没有该尺寸时抛出 Resources.NotFoundException */
    public float getDimension(String name) {
        return resources.getDimension(getId(name, "dimen"));
    }

    public String getString(String name) {
        int id = getId(name, "string");
        return id == 0 ? null : resources.getString(id);
    }

    /** 字符串资源 name 为皮肤 assets 中的字体路径 */
    public Typeface getTypeface(String name) {
        // A missing string gives null, and a path createFromAsset cannot open makes it throw,
        // which is also turned into null.
        String path = getString(name);
        if (path == null) {
            return null;
        }
        try {
            return Typeface.createFromAsset(resources.getAssets(), path);
        } catch (RuntimeException e) {
            return null;
        }
    }

}
