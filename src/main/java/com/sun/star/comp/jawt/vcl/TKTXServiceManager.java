/*
 * Native access to the host's service manager, whose one call makes a service from its name.
 */
package com.sun.star.comp.jawt.vcl;

public class TKTXServiceManager
{
    /***********************  XServiceManager *************************************/
    /**
     * Returns a handle to a new instance of the named service, or 0 when there is none.
     */
    static public native int createInstance( String serviceName );
}
