/*
 * Observer that can also report, through isNotify, whether it wants a refresh.
 */
package com.bridetor.common.base.tab;

import java.util.Observer;

public interface ResultObserver extends Observer{
     boolean isNotify();
}
