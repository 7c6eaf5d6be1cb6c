/*
 * Marker interface with no members; implementing it adds nothing.
 */
package com.privilin.etherealsoundelderly.play.engine;

public interface IBasePlayListData {

}
