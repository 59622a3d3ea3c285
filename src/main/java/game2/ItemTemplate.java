/*
 * Static description of an item kind, shared by every ItemInstance made from it. The constructor
 * stores the rank argument in tier and the cost argument in price, passes name and description
 * through MathUtil.normalizeText, and leaves cost, weight and descriptionLines unset.
 */
package game2;

import game.entity.MathUtil;

public class ItemTemplate {
    


    public byte tier; 
    public int cost;
    
    public boolean stackable;


    public int weight;

 
    public int price;  
   
    public short id; 
  
    public short attack;
    public short defense;
    public byte type; 
    public byte subtype;
    public String name;  
    public String description;   
    public String[] descriptionLines; 

    public ItemTemplate(short id, byte type, byte subtype, String name, String description, byte rank, int cost, short attack, short defense, boolean stackable) {
        this.id = id;
        this.type = type;
        this.subtype = subtype;
        this.name = name;
        this.name = MathUtil.normalizeText(this.name);
        this.description = description;
        this.description = MathUtil.normalizeText(this.description);
       this.tier = rank;
       this.price = cost;
        this.attack = attack;
        this.defense = defense;
        this.stackable = stackable;
    }

}
