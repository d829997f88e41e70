package com.ixvatia.mhpz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.model.Downoption;
import com.ixvatia.mhpz.model.MyObjectBox;
import com.ixvatia.mhpz.ui.utils.ImageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.Box;

/**
 * State the app keeps: the consent key the privacy dialog writes, the download options in the
 * store, and the QR code of a share link.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedStateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void consentIsTheKeyThePrivacyDialogClears() {
        assertFalse(Constant.isAgreeUser(context));
        ShareUitls.putBoolean(context, "IsShowAccessPermission", false);
        assertTrue(Constant.isAgreeUser(context));
    }

    @Test
    public void downloadOptionsGetIdsAndAreKept() {
        Box<Downoption> box = MyObjectBox.builder().androidContext(context).build().boxFor(Downoption.class);
        Downoption first = new Downoption();
        first.label = "第1-20章";
        Downoption second = new Downoption();
        second.label = "第21-40章";
        long id1 = box.put(first);
        long id2 = box.put(second);
        assertNotEquals(0, id1);
        assertNotEquals(id1, id2);
        assertEquals(id2, second.id);
        first.isdown = true;
        assertEquals(id1, box.put(first));
        assertEquals(2, box.getAll().size());
        assertTrue(box.get(id1).isdown);
    }

    @Test
    public void qrCodeReadsBackAsTheLink() throws Exception {
        Bitmap qr = ImageUtil.Create2DCode(context, true, "https://example.com/invite?code=AB12", 200, 200);
        int[] pixels = new int[200 * 200];
        qr.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)))).getText();
        assertEquals("https://example.com/invite?code=AB12", text);
    }
}
