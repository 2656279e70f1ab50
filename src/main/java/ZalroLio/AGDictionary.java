/*
 * Pairs a HashMap for lookup by key with a list of values kept in the order they were added.
 * Adding an existing key again replaces the map entry but appends the value to the list a second
 * time, so size(), which counts keys, can be smaller than the list's length.
 */
package ZalroLio;

import TormeNex.AGArrayList;

import java.util.HashMap;

public class AGDictionary<T, S> {

    HashMap<T,S> dictionary;
    public AGArrayList<S> array;

    public AGDictionary() {
        dictionary = new HashMap<T,S>();
        array = new AGArrayList<S>();
    }

    public void add(T key, S value){
        dictionary.put(key, value);
        array.add(value);
    }

    public S objectForKey(T key){
        return dictionary.get(key);
    }

    public int size(){
        return dictionary.size();
    }

    public void clear(){
        if (size()>0){
            array.clearPointers();
            dictionary.clear();
        }
    }
}
