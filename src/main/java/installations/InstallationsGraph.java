package installations;

/** The graph that app.di2.AppComponent hands out. */
public interface InstallationsGraph {
}
