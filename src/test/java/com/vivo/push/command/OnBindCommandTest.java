package com.vivo.push.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vivo.push.a_2;

import org.junit.Test;

public class OnBindCommandTest {

    @Test
    public void fieldsReadFromABundleAreWrittenBackUnderTheSameKeys() {
        a_2 in = new a_2();
        in.a("app_id", "app");
        in.a("client_id", "cid");
        in.a("client_token", "tok");
        i command = new i(5);
        command.d(in);
        assertEquals("app", command.d());
        assertEquals("tok", command.e());

        a_2 out = new a_2();
        command.c(out);
        for (String key : new String[] {"app_id", "client_id", "client_token"}) {
            assertEquals(in.a(key), out.a(key));
        }
        assertNull(out.a("missing"));
    }
}
