package biz.minomex.emergency.account;

import biz.minomex.emergency.stub.StubServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Test helper: a user's record as the backend stand-in keeps it. */
final class Accounts {

    private Accounts() {
    }

    static String user(String id, String key) {
        JsonObject users = new JsonParser().parse(StubServer.state()).getAsJsonObject().getAsJsonObject("users");
        return users.getAsJsonObject(id).get(key).getAsString();
    }
}
