/*
 * Integer codes naming ad kinds, shared by any class referencing them.
 */
package com.ixrilor.hcrzzyc4.vivo;

public interface VAdType {

    int AD_WEBSITE = 1;
    int AD_APP_DOWNLOADER = 2;
    int AD_RPK = 8;

}
