/*
 * Fills an a with three keys, passes it to d on an i built with 5, and checks the values returned
 * by d() and e(). It then checks that c writes all three keys into a fresh a with the same values,
 * and that an unset key reads null.
 */
package com.vivo.push.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vivo.push.a;

import org.junit.Test;

public class OnBindCommandTest {

    @Test
    public void fieldsReadFromABundleAreWrittenBackUnderTheSameKeys() {
        a in = new a();
        in.a("app_id", "app");
        in.a("client_id", "cid");
        in.a("client_token", "tok");
        i command = new i(5);
        command.d(in);
        assertEquals("app", command.d());
        assertEquals("tok", command.e());

        a out = new a();
        command.c(out);
        for (String key : new String[] {"app_id", "client_id", "client_token"}) {
            assertEquals(in.a(key), out.a(key));
        }
        assertNull(out.a("missing"));
    }
}
