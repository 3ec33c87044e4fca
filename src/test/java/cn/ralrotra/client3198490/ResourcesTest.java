package cn.ralrotra.client3198490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources that aapt builds load under Robolectric with the ids the code names by number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void numericIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f070028, R.string.str_28);
        assertEquals("Error", context.getString(0x7f070028));
        // The code reads a colour's text through getString and expects "#ffrrggbb".
        assertTrue(context.getString(0x7f08005e).matches("#ff[0-9a-f]{6}"));
        assertTrue(context.getString(R.string.server_url).startsWith("http://127.0.0.1:"));
    }
}
