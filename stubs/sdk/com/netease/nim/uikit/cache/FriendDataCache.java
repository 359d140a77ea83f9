// Stands in for the NetEase IM UI kit's FriendDataCache: the tree only implements its change listener (the
// in-process IM has no friend lists).
package com.netease.nim.uikit.cache;

import java.util.List;

public class FriendDataCache {

    public interface FriendDataChangedObserver {
        void onAddedOrUpdatedFriends(List<String> accounts);

        void onDeletedFriends(List<String> accounts);

        void onAddUserToBlackList(List<String> account);

        void onRemoveUserFromBlackList(List<String> account);
    }
}
