/*
 * Keeps byte-valued settings under string keys in two lists: savedRecords holds the current values
 * and storedRecords what was read back from preferences. loadRecords reads the "ImageSource"
 * preference (a short count, then a UTF key and a byte per record), compares the two lists, and
 * passes the differences to GameService.syncRecords. saveRecords writes savedRecords in that same
 * format.
 */
package game.entity;

import app.render.Preferences;
import app.sound.ListStore;
import service.GameService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SettingRecord {

	public String key;
	public byte value;
	
	/**
	 * Filled outside this class. saveRecords writes this list, and loadRecords compares it against
	 * storage.
	 */
	public static ListStore savedRecords = new ListStore("");
	public static ListStore storedRecords = new ListStore("");


	
	public SettingRecord( String key, byte value )
	{
		this.key = key;
		this.value = value;
		
	}
	 
	public static void loadRecords()
	{
		
		ListStore changed = new ListStore("");
		
		// With nothing stored, syncRecords receives an empty list.
		byte[] buffer = Preferences.load("ImageSource");
		
		if ( buffer == null )
			GameService.getInstance().syncRecords( changed );
		else
		{
			// Replaced on each load, so earlier stored entries don't pile up.
			storedRecords = new ListStore("");
			 
			{
				ByteArrayInputStream bais = new ByteArrayInputStream( buffer );
		  		DataInputStream dis = new DataInputStream(bais);

				if ( dis != null )
				{
					try
					{
			    		short count = dis.readShort();
			    		    		   		

			    	    String keys[] = new String[count];
			    	    byte values[] = new byte[count];
			    	    for ( int j = 0; j < count; j++ )
			    	    {
			    	        keys[j] = dis.readUTF();
			    	        values[j] = dis.readByte();
				    		   storedRecords.addElement( new SettingRecord( keys[j], 
									values[j] ) );
			    	    }

			    	    dis.close();
			    	    
					}
					catch (IOException e) { e.printStackTrace();}
			    	  
				
					MathUtil.log("vS size= " + savedRecords.size() + " vRMS size= " + storedRecords.size());
					
					
					// Saved keys missing from storage are sent as they are.
					for ( int j = 0; j < savedRecords.size(); j++ )
					{
						SettingRecord record = (SettingRecord) savedRecords.elementAt(j);
						
						if ( !containsKey(record.key) )
						{
							changed.addElement( record );
						}
					}
					
					for ( int j = 0; j < storedRecords.size(); j++ )
					{
						SettingRecord record = (SettingRecord) storedRecords.elementAt(j);
						
						// A differing key is sent with its saved value. A stored key that has no
						// saved record gets -1 from findSavedValue, so it is sent as -1.
						if ( findStoredValue(record.key) != findSavedValue(record.key) ) 		
						{
							changed.addElement( new SettingRecord( record.key, findSavedValue(record.key) ) );
						}
					}

					GameService.getInstance().syncRecords( changed );
				}
			}
						
		}
	}
	
	/**
	 * Linear search that returns the first match, or -1 if none; a stored value of -1 therefore
	 * looks the same as a missing key.
	 */
	public static byte findStoredValue( String key )
	{
		byte val = -1;
		for ( int j = 0; j < storedRecords.size(); j++ )
		{
			if ( key.equals( ( (SettingRecord) 
					storedRecords.
					elementAt(j)).key ) )
			{
				val = ((SettingRecord) storedRecords.
						elementAt(j)).value;
				break;
			}
		}
			
		return 	val;
	}
	
	/**
	 * Same as findStoredValue but searches savedRecords.
	 */
	public static byte findSavedValue( String key )
	{
		byte val = -1;
		for ( int j = 0; j < savedRecords.size(); j++ )
		{
			if ( key.equals( ( (SettingRecord) 
					savedRecords.
					elementAt(j)).key ) )
			{
				val = ((SettingRecord) savedRecords.
						elementAt(j)).value;
				break;
			}
		}
			
		return 	val;
	}
	
	/**
	 * Checks storedRecords only, never savedRecords.
	 */
	public static boolean containsKey( String key )
	{
		boolean val = false;
		for ( int j = 0; j < storedRecords.size(); j++ )
		{
			if ( key.equals( ( (SettingRecord) 
					storedRecords.
					elementAt(j)).key ) )
			{
				val = true;
				break;
			}
		}
			
		return 	val;
	}
	 
	public static void saveRecords()
	{
		
		ByteArrayOutputStream bstream = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bstream);
		
		try 
    	{	
			
    		// The count is written as a short, matching the readShort in loadRecords.
    		dos.writeShort(savedRecords.size());
    		
    		for ( int j = 0; j < savedRecords.size(); j++ )
    		{
    			dos.writeUTF( ((SettingRecord) savedRecords.
						elementAt(j)).key );
    			dos.writeByte( ((SettingRecord) savedRecords.
						elementAt(j)).value );
    			
    		}
    			
    			// Store the serialized records
    			Preferences.save("ImageSource", bstream.toByteArray() );
    			// Close the output stream
    			dos.close();
    		
    		
    	} 
    	catch (Exception ex) 
    	{
    		ex.printStackTrace();
    	}
		
	}
	
}
