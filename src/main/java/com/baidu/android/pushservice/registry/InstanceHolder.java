/*
 * Holds the one RegistryManager, created when this class initializes.
 */
package com.baidu.android.pushservice.registry;

final class InstanceHolder
{

    static final RegistryManager shared = new RegistryManager();

}
