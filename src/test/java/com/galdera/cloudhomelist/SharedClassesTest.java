/*
 * Checks that the app's several SharedUtil classes read and clear the same saved values, and that
 * a raw login reply from the server parses into LoginModel.
 */
package com.galdera.cloudhomelist;

import static org.junit.Assert.assertEquals;

import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.testing.AppTest;
import com.galdera.cloudhomelist.userpackage.model.LoginModel;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import org.junit.Test;

public class SharedClassesTest extends AppTest {

    /** Login saves the user through one SharedUtil; the other roles read it through theirs. */
    @Test
    public void aValueSavedThroughOneSharedUtilIsReadThroughTheOthers() {
        // A value written through the user package's SharedUtil must be visible through the
        // general and design packages' SharedUtil, and a clear through one must show as "" in
        // another.
        SharedUtil.putString(app(), "userid", "100002");
        assertEquals("100002", com.galdera.cloudhomelist.utils.SharedUtil.getString(app(), "userid"));
        assertEquals("100002", com.galdera.cloudhomelist.designpackage.util.SharedUtil.getString(app(), "userid"));
        SharedUtil.clearData(app(), "userid");
        assertEquals("", com.galdera.cloudhomelist.utils.SharedUtil.getString(app(), "userid"));
    }

    @Test
    public void theLoginAnswerParsesIntoItsModel() throws Exception {
        // Calls the login method directly for seeded user 13900000001, the type "1" user with id
        // 100002, then parses the reply with the fitment package's JsonParser.
        String reply = get("http://203.0.113.10/yunjiahui-server//user.kl?method=denglu&username=13900000001&password=123456");
        LoginModel model = JsonParser.getParseBean(reply, LoginModel.class);
        assertEquals("Y", model.getStatus());
        assertEquals("100002", model.getData().getUser().getUserid());
        assertEquals("1", model.getData().getUser().getType());
    }
}
