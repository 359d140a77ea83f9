// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.team.TeamService): group chats and their members.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface TeamService {
    /**
     * Creates a team owned by the signed-in account with the given members.
     */
    InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                  String postscript, List<String> members);

    /** Answers the accounts that were not members before. */
    InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts);

    /** Only the team's owner may remove a member; the owner can't be removed. */
    InvocationFuture<Void> removeMember(String teamId, String account);
}
