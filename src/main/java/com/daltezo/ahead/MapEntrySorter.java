package com.daltezo.ahead;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapEntrySorter {
    
    public static List sortEntries(Map map) {
        List entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, new EntryComparator());
        return entries;
    }

}
