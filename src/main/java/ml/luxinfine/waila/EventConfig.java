package ml.luxinfine.waila;

public final class EventConfig
{

  // region Fields

  public static int syncCoolDown = 5, tilesCacheLiveTime = 600, entitiesCacheLiveTime = 600;

  // endregion Fields
}
