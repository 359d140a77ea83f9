/*
 * Fieldless Serializable type whose instances carry no data, only their class.
 */
package com.gardabex.hobby.home.bean;

import java.io.Serializable;

public class NuLLBean implements Serializable
{
    /**
     *   空的 bean，仅用于适配
     */
}
