/*
 * Plain holder for one history row's display texts: the coin amount, the date and the description.
 */
package app.scratch;

public class HistoryItem {
    public String coin;
    public String dateTime;
    public String description;
}
