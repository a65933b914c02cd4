/*
 * Builds an app's skin info whose file name is the package name plus ".skin", so com.renroria.skin
 * gives com.renroria.skin.skin.
 */
package com.renroria.skin;

public class SkinHelper {

    /**
     * 皮肤目录中应用的皮肤为 包名.skin，一个以应用包名打包的apk
     */
    public static AppSkinInfo getAppSkinInfo(String packageName) {
        return new AppSkinInfo(packageName, packageName + ".skin");
    }

}
