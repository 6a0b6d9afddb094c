/*
 * Checks under Robolectric that the application object built from the manifest has set up its
 * static screen size and image loader and carries the expected app name. Also checks that a user
 * saved through SharedPreferencesUtil reads back with every field, including the Chinese-named
 * ones, intact.
 */
package com.norvelio.zszt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JXTApplicationTest {

    @Test
    public void startsFromTheManifestWithScreenSizeImageLoaderAndName() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JXTApplication);
        assertTrue(JXTApplication.getScreenWidth() > 0 && JXTApplication.getScreenHeight() > 0);
        assertTrue(JXTApplication.imageLoader.isInited());
        assertEquals("zszt", app.getString(R.string.app_name));
    }

    @Test
    public void storedUserReadsBackWithItsChineseNamedFields() {
        UserModel user = new UserModel();
        user.UserID = 7;
        // The Chinese-named fields are plain Java identifiers and must survive the same storage
        // round trip as UserID and token.
        user.用户类型 = 4;
        user.用户显示名称 = "张三";
        user.token = "t-7";
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);

        UserModel read = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getUser();
        assertEquals(7, read.UserID);
        assertEquals(4, read.用户类型);
        assertEquals("张三", read.用户显示名称);
        assertEquals("t-7", read.token);
    }
}
