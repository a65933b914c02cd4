/*
 * Holds the current skin and reskins every registered activity by walking its view tree and
 * parsing each view's string tag. A skin is a ResourceManager, built either over the app's own
 * resources with a name suffix or over a separately loaded apk. Installing one replaces the
 * current manager and reapplies it to all registered activities at once. init must run before any
 * other call, because context is only set there.
 */
package com.renroria.skin.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.renroria.skin.common.ResourceManager;
import com.renroria.skin.processor.ISkinProcessor;
import com.renroria.skin.processor.attribute.BackgroundProcessor;
import com.renroria.skin.processor.attribute.DividerProcessor;
import com.renroria.skin.processor.attribute.SrcProcessor;
import com.renroria.skin.processor.attribute.TextColorProcessor;
import com.renroria.skin.processor.attribute.TextProcessor;
import com.renroria.skin.processor.attribute.TextSizeProcessor;
import com.renroria.skin.processor.attribute.TypefaceProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 换肤管理：控件的 tag 为 skin:资源名:属性名，多个以 | 连接
 */
public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    /**
     * Keyed by each processor's getName(), which a tag item names in its third field; two
     * processors with one name would leave only the later.
     */
    private final Map<String, ISkinProcessor> processors = new HashMap<String, ISkinProcessor>();
    /**
     * Activities reskinned on every change; one registered twice is listed, and reskinned, twice.
     */
    private final List<Activity> activities = new ArrayList<Activity>();
    private Context context;
    private ResourceManager resourceManager;

    private SkinManager() {
        ISkinProcessor[] all = {new BackgroundProcessor(), new DividerProcessor(), new SrcProcessor(),
                new TextColorProcessor(), new TextProcessor(), new TextSizeProcessor(), new TypefaceProcessor()};
        for (ISkinProcessor processor : all) {
            processors.put(processor.getName(), processor);
        }
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    /**
     * 应用启动时调用一次，此后生效的皮肤为应用自身的资源
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        loadInternalSkin("", null);
    }

    /**
     * setContentView 之后调用，立即应用当前皮肤
     */
    public void register(Activity activity) {
        activities.add(activity);
        // Passes true, where a skin change passes false; processors receive the flag as given.
        applySkin(activity, activity.getWindow().getDecorView(), true);
    }

    /**
     * onDestroy 中调用
     */
    public void unregister(Activity activity) {
        // Without this, later skin changes would still walk the destroyed activity's views.
        activities.remove(activity);
    }

    /**
     * 加载皮肤apk中的资源并换肤
     * @param skinApkPath	皮肤apk路径
     * @param pkgName		皮肤apk的包名
     */
    public void loadPluginSkin(String skinApkPath, String pkgName) {
        try {
            AssetManager assets = AssetManager.class.newInstance();
            Object cookie = AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, skinApkPath);
            // addAssetPath returns 0 when the path could not be added, and the current skin is
            // then kept.
            if (Integer.valueOf(0).equals(cookie)) {
                return;
            }
            Resources res = context.getResources();
            // Uses the app's display metrics and configuration so dimensions resolve for this
            // device; plugin resource names carry no suffix.
            changeSkin(new ResourceManager(new Resources(assets, res.getDisplayMetrics(), res.getConfiguration()), pkgName, ""));
        } catch (Exception e) {
            // Any reflection or resource failure is only printed, and the current skin stays.
            e.printStackTrace();
        }
    }

    /**
     * 使用应用自身的资源换肤，资源名加后缀 suffix（"" 即应用原样）
     * @param pkgName	为null时取应用自身包名
     */
    public void loadInternalSkin(String suffix, String pkgName) {
        changeSkin(new ResourceManager(context.getResources(), pkgName == null ? context.getPackageName() : pkgName, suffix));
    }

    private void changeSkin(ResourceManager manager) {
        resourceManager = manager;
        for (Activity activity : activities) {
            applySkin(activity, activity.getWindow().getDecorView(), false);
        }
    }

    private void applySkin(Activity activity, View view, boolean hasChangeCustomSkin) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            // The pattern is escaped because | is a regex operator; "skin:bg:a|skin:title:b"
            // yields two items, each split into "skin", resource name and processor name.
            for (String item : ((String) tag).split("\\|")) {
                String[] parts = item.split(":");
                // Items without exactly three parts, not starting with "skin", or naming an
                // unknown processor are skipped, so "skin:a:b:c" does nothing.
                ISkinProcessor processor = parts.length == 3 && "skin".equals(parts[0]) ? processors.get(parts[2]) : null;
                if (processor != null) {
                    processor.process(activity, view, parts[1], resourceManager, hasChangeCustomSkin);
                }
            }
        }
        // Recursing into every child reaches tags anywhere below the decor view.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(activity, group.getChildAt(i), hasChangeCustomSkin);
            }
        }
    }

}
