// FML stand-in: post calls the @SubscribeEvent methods that take the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
  private final List<Object> listeners = new ArrayList<>();

  public void register(Object listener)
  {
    this.listeners.add(listener);
  }

  /**
   * Unlike FML's bus, priority is ignored: listeners run in registration order.
   */
  public void post(Object event)
  {
    for(Object listener : this.listeners)
    {
      for(Method method : listener.getClass().getMethods())
      {
        if(method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
        {
          try
          {
            method.invoke(listener, event);
          }
          catch(ReflectiveOperationException e)
          {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }
}
