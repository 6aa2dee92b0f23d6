/*
 * Gives date strings from the current clock and keeps per-player cooldowns. Cooldowns live in one
 * static set of CDData records, one per UUID, each mapping a type string to an absolute expiry in
 * milliseconds. setPlayerCD stores now plus a duration, and getCD and isCD measure against now.
 */
package me.Demon.DemonPlugin.Util;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

public class CDTimeAPI {

    public static String getFormatter(){

        Date date = Calendar.getInstance().getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return dateFormat.format(date);
    }

    /**
     * format is any SimpleDateFormat pattern; an invalid one makes the constructor throw
     * IllegalArgumentException.
     */
    public static String getFormatter(String format){
        Date date = Calendar.getInstance().getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        return dateFormat.format(date);
    }

    /*
    获取当前周是今年的第几周
     */
    public static int getWhichWeek(){
        LocalDate currentDate = LocalDate.now();
        // Week start and week one follow the default locale, so one date can give different
        // numbers under different locales.
        WeekFields weekFields = WeekFields.of(Locale.getDefault());
        return currentDate.get(weekFields.weekOfWeekBasedYear());
    }

    /**
     * CD系统
     */
    private static HashSet<CDData> cdData = new HashSet<>();

    /**
     * With mills 5000 at time T, getCD returns about 5000 at once and reaches zero at T+5000.
     */
    public static void setPlayerCD(UUID uuid, String type, long mills){
        CDData data = getCDData(uuid);
        long now = System.currentTimeMillis();
        data.setCD(type, now + mills);
    }

    public static long getCD(UUID uuid, String type){
        CDData data = getCDData(uuid);
        long now = System.currentTimeMillis();
        // Negative once expired; a type never set gives -1 minus now, a large negative, so isCD is
        // false.
        return data.getCD(type) - now;
    }

    public static boolean isCD(UUID uuid, String type){
        return getCD(uuid, type) > 0;
    }

    /**
     * Linear scan by UUID; a miss stores a new empty record, so even an isCD query adds the
     * player.
     */
    public static CDData getCDData(UUID uuid){
        for (CDData cDData : cdData){
            if (cDData.getUuid().equals(uuid)){
                return cDData;
            }
        }
        CDData data = new CDData(uuid);
        cdData.add(data);
        return data;
    }

    /**
     * No equals or hashCode override, so the set holds one record per UUID only because getCDData
     * searches before adding.
     */
    public static class CDData {

        private final UUID uuid;
        private final HashMap<String, Long> cdTime;

        public CDData(UUID uuid) {
            this.uuid = uuid;
            this.cdTime = new HashMap<>();
        }

        public UUID getUuid() {
            return uuid;
        }

        public void setCD(String type, long time){
            cdTime.put(type, time);
        }

        public long getCD(String type){
            return cdTime.getOrDefault(type, -1L);
        }

        public HashMap<String, Long> getCdTime() {
            return cdTime;
        }
    }

    public static HashSet<CDData> getCdData() {
        return cdData;
    }

}
