/*
 * Builds a leaderboard from name-to-score pairs, sorted once at construction from highest score to
 * lowest. Lookups take 1-based ranks and return the fixed text §c暂无 when the rank lies beyond the
 * list.
 */
package me.Demon.DemonPlugin.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ranking {
    private HashMap<String,Integer> map;
    private List<Map.Entry<String, Integer>> rankingList;

    //传入键名和对应的值，实例化一个排行榜
    public Ranking(HashMap<String,Integer> map){
        this.map = map;

        // Sorts a copy of the entries, so adding names to the map later does not change the list.
        rankingList = sortList(new ArrayList<>(map.entrySet()));
    }

    //排序
    private List<Map.Entry<String, Integer>> sortList(List<Map.Entry<String, Integer>> list){
        // List.sort is stable, so tied scores keep the HashMap's iteration order.
        list.sort((o1, o2) -> o2.getValue().compareTo(o1.getValue()));
        return list;
    }

    //获取当前排行的玩家
    public String getRankingPlayerName(int num){
        if (this.rankingList.size()<num){
            return "§c暂无";
        }else {
            return this.rankingList.get(num-1).getKey();
        }
    }

    //获取当前排行的玩家对应的值
    public String getRankingPlayerValue(int num){
        if (this.rankingList.size()<num){
            return "§c暂无";
        }else {
            return String.valueOf(this.rankingList.get(num - 1).getValue());
        }
    }

    //获取当前排行的玩家和值，按type返回
    public String getRankingPlayer(int num,String type){
        // Any type other than name, ignoring case, returns the score.
        if ("name".equalsIgnoreCase(type)){
            return getRankingPlayerName(num);
        }else {
            return getRankingPlayerValue(num);
        }
    }

    //获取玩家在榜上的名次
    public int getPlayerNum(String playerName){
        // Returns 1 for the top entry and 0 when the name is absent.
        for (int i = 0; i < this.rankingList.size(); i++) {
            if (this.rankingList.get(i).getKey().equals(playerName)){
                return i+1;
            }
        }
        return 0;
    }
}
