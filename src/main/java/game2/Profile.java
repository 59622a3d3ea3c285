/*
 * Holds one profile's public fields and keeps two derived fields in step: setName refreshes
 * shortName and setRank refreshes statusText, so assigning name or rank directly leaves those
 * derived fields stale.
 */
package game2;

import app.graphics.ImageBitmap;
import app.graphics.Painter;
import game3.Game;

public class Profile {
    public static ImageBitmap[] cellImages;
    public String name;
    public String shortName;
    public String description;
    public int score;
    public boolean active;
    public int rank;
    public int tier;
    public byte kind;
    public boolean locked;
    public byte[] data;
    public int count;
    private int sessionId;
    public String statusText = "";
    public String getName(){
        return name;
    }
    public void setRank(int rank){
        this.rank = rank;
        this.statusText = Game.getStatusText(this.rank);
    }
    public void setName(String name){
        // Names longer than nine characters are cut to their first eight, so a 10-character name
        // keeps 8 while a 9-character name stays whole; a null name throws.
        this.name = name;
        if(name.length()> 9){
            this.shortName = name.substring(0, 8);
        }else{
            this.shortName = name;
        }
    }
    public void draw(Painter g, int x, int y){

    }
    public int getSessionId(){
        return this.sessionId;
    }
}
