/*
 * Holds the fixed version string "11" and returns it from version().
 */
package oracle.disco.eul.builder;

public
class    DiscoVersion
{
   static public final String _VERSION    = "11";
   
   static public String version() { return _VERSION; }
}
