// Stands in for the NetEase IM demo's location provider (com.netease.nim.team.NimDemoLocationProvider).
package com.netease.nim.team;

import com.netease.nim.uikit.LocationProvider;

public class NimDemoLocationProvider implements LocationProvider {
}
