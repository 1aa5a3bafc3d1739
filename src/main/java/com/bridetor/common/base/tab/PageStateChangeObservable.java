/*
 * Observable that can notify one observer by index instead of all of them. Besides the parent's
 * list it keeps obs, a duplicate-free copy in registration order, so index i is the i-th observer
 * added. notifyObservers(arg) marks the state changed first, so every call reaches all observers.
 */
package com.bridetor.common.base.tab;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class PageStateChangeObservable extends Observable {

    private Vector<Observer> obs = new Vector<Observer>();

    public PageStateChangeObservable(){
    }

    public synchronized void addObserver(Observer o) {
        super.addObserver(o);

        if (!obs.contains(o)) {
            obs.addElement(o);
        }

    }

    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);

    }

    /**
     * Sets and clears the changed flag under the lock and takes a snapshot, then calls update
     * outside the lock; pos must be a valid index or the array access throws.
     */
    public void notifyObserver(int pos,Object arg){
        Object[] arrLocal;
        setChanged();
        synchronized (this) {
            if (!hasChanged())
                return;
            arrLocal = obs.toArray();
            clearChanged();
        }
        ((Observer) arrLocal[pos]).update(this, arg);

    }

    /**
     * 根据下标获取Observer
     * @param pos
     * @return
     */
    public Observer getObserver(int pos){
        if(obs != null && !obs.isEmpty() && pos >= 0 && pos < obs.size()){
            return obs.get(pos);
        }else {
            return null;
        }
    }

    /**
     * 判断是否需要通知Observer时候需要刷新
     * @param pos
     * @return
     */
    public boolean isNotify(int pos){
        // Out-of-range positions and observers that are not a ResultObserver both give false.
        Observer observer = getObserver(pos);
        if(observer != null && observer instanceof ResultObserver){
            return((ResultObserver) observer).isNotify();
        }else{
            return false;
        }
    }

}
