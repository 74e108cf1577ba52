// Stand-in for the Tencent IM SDK's group manager (groups kept in memory by TIMManager).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {

    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        TIMConversation group = TIMManager.getInstance().findGroup(groupId);
        if (group == null) {
            TIMManager.post(() -> callback.onError(10010, "group not found"));
            return;
        }
        final List<TIMGroupMemberInfo> members = new ArrayList<>();
        // Lists only users who opened or posted to the group in this process.
        for (String user : group.memberList()) {
            members.add(new TIMGroupMemberInfo(user));
        }
        TIMManager.post(() -> callback.onSuccess(members));
    }
}
