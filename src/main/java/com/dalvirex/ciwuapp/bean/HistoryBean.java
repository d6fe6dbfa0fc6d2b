/*
 * HistoryBean keeps a Serializable list of distinct search words in the order they were first
 * added.
 */
package com.dalvirex.ciwuapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**第一次搜索及历史记录
 */

public class HistoryBean implements Serializable {
    public static final String name = "history";

    private List<String> historylist;

    public List<String> getHistorylist() {
        return historylist;
    }

    public void setHistorylist(List<String> historylist) {
        this.historylist = historylist;
    }
    /**添加一次搜索记录*/
    public void addHistoryWork(String word){
        // Null and empty words are ignored; the list is created on the first add, and a word
        // already present by exact, case-sensitive equals leaves the list unchanged.
        if(word!=null && !word.equals("")){
            if(historylist==null){
                historylist=new ArrayList<String>();
            }
            for(int i=0;i<historylist.size();i++){
                if(historylist.get(i).equals(word)){
                    return;//若已存，跳出方法即可
                }
            }
            historylist.add(word);
        }
    }
}
