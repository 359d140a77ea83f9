// Stands in for the NetEase IM SDK (com.netease.nimlib.sdk.team.model.CreateTeamResult): the team just made.
package com.netease.nimlib.sdk.team.model;

public class CreateTeamResult {
    private final Team team;

    public CreateTeamResult(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }
}
