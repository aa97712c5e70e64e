package com.daltezo.ahead;

import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackRegistry {
    // implementation as a singleton
    public static CallbackRegistry instance;
    public static CallbackRegistry getInstance(){
        if(instance == null){
            instance = new CallbackRegistry();
        }
        return instance;
    }

    // listeners
    public CopyOnWriteArrayList<ChangeListener> listeners;
    public void addListener(ChangeListener listener){
        if(listeners == null){
            listeners = new CopyOnWriteArrayList<>();
        }
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void notifyListeners(){
        if(listeners != null && !listeners.isEmpty()){
            for(ChangeListener listener : listeners){
                listener.onChanged();
            }
        }
    }
}
