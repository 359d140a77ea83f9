/*
 * Carries no data; QQZoneShareManager posts an instance on EventBus after issuing a Qzone share.
 */
package com.valvivio.share.model;

import java.io.Serializable;

public class AddShareTaskBean implements Serializable {
    public AddShareTaskBean() {
    }
}
