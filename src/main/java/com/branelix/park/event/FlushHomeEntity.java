/*
 * Has no fields and no behavior; code that receives it can rely only on its type.
 */
package com.branelix.park.event;

public class FlushHomeEntity {

}
