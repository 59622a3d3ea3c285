/*
 * Wraps a Vector to give index-safe access: get returns null, and set and removeAt do nothing, for
 * an index outside the list. Other operations pass straight through to the Vector.
 */
package app.render;

import java.util.Vector;

public class ObjectList {
   private Vector items;

   public ObjectList() {
      this.items = new Vector();
   }

   /**
    * Keeps the given Vector itself, so changes made through either reference are seen by both.
    */
   public ObjectList(Vector items) {
      this.items = items;
   }

   public void add(Object item) {
      this.items.addElement(item);
   }

   public boolean contains(Object item) {
      return this.items.contains(item);
   }

   public int size() {
      return this.items == null ? 0 : this.items.size();
   }

   /**
    * A null result cannot tell an out-of-range index from a stored null.
    */
   public Object get(int index) {
      return index > -1 && index < this.items.size() ? this.items.elementAt(index) : null;
   }

   public void set(Object item, int index) {
      if(index > -1 && index < this.items.size()) {
         this.items.setElementAt(item, index);
      }

   }

   public int indexOf(Object item) {
      return this.items.indexOf(item);
   }

   public void removeAt(int index) {
      if(index > -1 && index < this.items.size()) {
         this.items.removeElementAt(index);
      }

   }

   public void remove(Object item) {
      this.items.removeElement(item);
   }

   public void clear() {
      this.items.removeAllElements();
   }

   /**
    * No range check here; an index past the size is left to the Vector, which throws.
    */
   public void insert(Object item, int index) {
      this.items.insertElementAt(item, index);
   }

   /**
    * On an empty list first and last throw rather than return null, unlike get.
    */
   public Object first() {
      return this.items.firstElement();
   }

   public Object last() {
      return this.items.lastElement();
   }
}
