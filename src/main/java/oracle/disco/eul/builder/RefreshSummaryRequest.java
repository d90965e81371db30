package oracle.disco.eul.builder;

/**
 * Asks to refresh the summaries of the open EUL.
 */
public
class    RefreshSummaryRequest
implements java.io.Serializable
{
}
