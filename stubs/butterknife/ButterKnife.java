// Stand-in for ButterKnife (both the 7.x and 8.x API, as the app's code uses both): bind finds the binder
// class written beside the target's class (or one of its superclasses) and runs it against the source views.
//  - 8.x style: class X_ViewBinding implements Unbinder, with a constructor (X target, View source) and,
//    for activities, (X target); bind returns the binding itself, whose unbind() clears the fields.
//  - 7.x style: class X$$ViewBinder<T extends X> implements ButterKnife.ViewBinder<T>, which looks the views
//    up through a Finder (from a View, an Activity or a Dialog); bind returns an Unbinder calling its unbind.
// A target without any binder class gets its @BindView/@Bind fields and @OnClick methods bound by
// reflection, as the binder would have done (a view missing from the layout leaves its field null).
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {
  private static final String TAG = "ButterKnife";

  private ButterKnife() {
  }

  /** 7.x binder: sets the target's view fields (and listeners) from source, and clears them again. */
  public interface ViewBinder<T> {
    void bind(Finder finder, T target, Object source);

    void unbind(T target);
  }

  /** 7.x: how a binder looks views up in the source it was given. */
  public enum Finder {
    VIEW {
      @Override protected View findView(Object source, int id) {
        return ((View) source).findViewById(id);
      }

      @Override public Context getContext(Object source) {
        return ((View) source).getContext();
      }
    },
    ACTIVITY {
      @Override protected View findView(Object source, int id) {
        return ((Activity) source).findViewById(id);
      }

      @Override public Context getContext(Object source) {
        return (Activity) source;
      }
    },
    DIALOG {
      @Override protected View findView(Object source, int id) {
        return ((Dialog) source).findViewById(id);
      }

      @Override public Context getContext(Object source) {
        return ((Dialog) source).getContext();
      }
    };

    protected abstract View findView(Object source, int id);

    public abstract Context getContext(Object source);

    /** The view with this id in source; throws naming the field when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T findRequiredView(Object source, int id, String who) {
      View view = findView(source, id);
      if (view == null) {
        throw new IllegalStateException("Required view '" + idName(source, id) + "' with ID " + id
            + " for " + who + " was not found in the layout.");
      }
      return (T) view;
    }

    /** The view with this id in source, or null. */
    @SuppressWarnings("unchecked")
    public <T> T findOptionalView(Object source, int id, String who) {
      return (T) findView(source, id);
    }

    /** The view as the type the caller assigns it to. */
    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
      return (T) view;
    }

    private String idName(Object source, int id) {
      try {
        return getContext(source).getResources().getResourceEntryName(id);
      } catch (Resources.NotFoundException | NullPointerException e) {
        return String.valueOf(id);
      }
    }
  }

  /** Binder found for a class: the 8.x constructors, or the 7.x binder, or neither. */
  private static final class Binding {
    Constructor<?> withSource;
    Constructor<?> targetOnly;
    ViewBinder<Object> viewBinder;
  }

  private static final Binding NONE = new Binding();
  private static final Map<Class<?>, Binding> BINDINGS = new LinkedHashMap<>();
  /** 7.x bindings made so far, so that unbind(target) can release them. */
  private static final Map<Object, Unbinder> BOUND = new WeakHashMap<>();

  public static Unbinder bind(Activity target) {
    return bind(target, target, Finder.ACTIVITY, target.getWindow().getDecorView());
  }

  public static Unbinder bind(View target) {
    return bind(target, target, Finder.VIEW, target);
  }

  public static Unbinder bind(Dialog target) {
    return bind(target, target, Finder.DIALOG, target.getWindow().getDecorView());
  }

  public static Unbinder bind(Object target, Activity source) {
    return bind(target, source, Finder.ACTIVITY, source.getWindow().getDecorView());
  }

  public static Unbinder bind(Object target, View source) {
    return bind(target, source, Finder.VIEW, source);
  }

  public static Unbinder bind(Object target, Dialog source) {
    return bind(target, source, Finder.DIALOG, source.getWindow().getDecorView());
  }

  /** 7.x: clears the fields a previous bind set on target. */
  public static void unbind(Object target) {
    Unbinder unbinder;
    synchronized (BOUND) {
      unbinder = BOUND.remove(target);
    }
    if (unbinder != null) {
      unbinder.unbind();
      return;
    }
    Binding binding = findBinding(target.getClass());
    if (binding.viewBinder != null) {
      binding.viewBinder.unbind(target);
    }
  }

  private static Unbinder bind(final Object target, Object source, Finder finder, View sourceView) {
    Binding binding = findBinding(target.getClass());
    if (binding.withSource != null || binding.targetOnly != null) {
      try {
        if (binding.withSource != null) {
          return (Unbinder) binding.withSource.newInstance(target, sourceView);
        }
        return (Unbinder) binding.targetOnly.newInstance(target);
      } catch (IllegalAccessException | InstantiationException e) {
        throw new RuntimeException("Unable to create binding for " + target.getClass().getName(), e);
      } catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
          throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
          throw (Error) cause;
        }
        throw new RuntimeException("Unable to create binding for " + target.getClass().getName(), cause);
      }
    }
    if (binding.viewBinder != null) {
      final ViewBinder<Object> viewBinder = binding.viewBinder;
      viewBinder.bind(finder, target, source);
      // ButterKnife 7's bind methods return nothing, and its bindings are cleared only through the
      // static unbind; this stub also returns an Unbinder for a 7.x binder and records it in
      // BOUND, so either route clears the fields once.
      Unbinder unbinder = new Unbinder() {
        private boolean done;

        @Override public void unbind() {
          if (done) {
            throw new IllegalStateException("Bindings already cleared.");
          }
          done = true;
          synchronized (BOUND) {
            BOUND.remove(target);
          }
          viewBinder.unbind(target);
        }
      };
      synchronized (BOUND) {
        BOUND.put(target, unbinder);
      }
      return unbinder;
    }
    // Where the library finds no binder class it binds nothing: 8.x returns Unbinder.EMPTY and 7.x
    // uses a no-op binder. This stub binds the annotated members by reflection instead.
    return bindByAnnotations(target, source, finder);
  }

  private static Unbinder bindByAnnotations(final Object target, Object source, Finder finder) {
    final java.util.List<java.lang.reflect.Field> bound = new java.util.ArrayList<>();
    for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
      for (java.lang.reflect.Field field : c.getDeclaredFields()) {
        int id = View.NO_ID;
        if (field.isAnnotationPresent(BindView.class)) {
          id = field.getAnnotation(BindView.class).value();
        } else if (field.isAnnotationPresent(Bind.class) && field.getAnnotation(Bind.class).value().length == 1) {
          id = field.getAnnotation(Bind.class).value()[0];
        }
        View view = id == View.NO_ID ? null : finder.findView(source, id);
        // A view of the wrong type is skipped silently here, where a generated binder throws
        // naming the field.
        if (view != null && field.getType().isInstance(view)) {
          try {
            field.setAccessible(true);
            field.set(target, view);
            bound.add(field);
          } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to bind " + field, e);
          }
        }
      }
      for (final java.lang.reflect.Method method : c.getDeclaredMethods()) {
        OnClick click = method.getAnnotation(OnClick.class);
        if (click == null) {
          continue;
        }
        method.setAccessible(true);
        for (int id : click.value()) {
          View view = finder.findView(source, id);
          // An @OnClick id with no matching view is skipped here, while a generated binder fails
          // on a required one.
          if (view != null) {
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(View v) {
                try {
                  if (method.getParameterTypes().length == 1) {
                    method.invoke(target, v);
                  } else {
                    method.invoke(target);
                  }
                } catch (IllegalAccessException | InvocationTargetException e) {
                  throw new RuntimeException("Unable to call " + method, e);
                }
              }
            });
          }
        }
      }
    }
    if (bound.isEmpty()) {
      Log.d(TAG, "No binder found for " + target.getClass().getName());
    }
    return new Unbinder() {
      @Override public void unbind() {
        for (java.lang.reflect.Field field : bound) {
          try {
            field.set(target, null);
          } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to unbind " + field, e);
          }
        }
      }
    };
  }

  @SuppressWarnings("unchecked")
  private static Binding findBinding(Class<?> cls) {
    synchronized (BINDINGS) {
      Binding cached = BINDINGS.get(cls);
      if (cached != null) {
        return cached;
      }
    }
    Binding binding = NONE;
    String name = cls.getName();
    if (!name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java.")) {
      ClassLoader loader = cls.getClassLoader();
      Class<?> binderClass = load(name + "_ViewBinding", loader);
      if (binderClass != null && Unbinder.class.isAssignableFrom(binderClass)) {
        binding = new Binding();
        for (Constructor<?> c : binderClass.getConstructors()) {
          Class<?>[] params = c.getParameterTypes();
          if (params.length == 2 && params[0].isAssignableFrom(cls) && params[1] == View.class) {
            binding.withSource = c;
          } else if (params.length == 1 && params[0].isAssignableFrom(cls)) {
            binding.targetOnly = c;
          }
        }
        // The library reports a missing (target, View) constructor with a RuntimeException; this
        // stub throws IllegalStateException and also accepts a one-argument constructor.
        if (binding.withSource == null && binding.targetOnly == null) {
          throw new IllegalStateException(binderClass.getName() + " has no constructor taking "
              + cls.getName());
        }
      } else {
        binderClass = load(name + "$$ViewBinder", loader);
        if (binderClass != null && ViewBinder.class.isAssignableFrom(binderClass)) {
          binding = new Binding();
          try {
            binding.viewBinder = (ViewBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
          } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binder " + binderClass.getName(), e);
          }
        } else if (cls.getSuperclass() != null) {
          binding = findBinding(cls.getSuperclass());
        }
      }
    }
    synchronized (BINDINGS) {
      BINDINGS.put(cls, binding);
    }
    return binding;
  }

  private static Class<?> load(String name, ClassLoader loader) {
    try {
      return Class.forName(name, true, loader);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}
