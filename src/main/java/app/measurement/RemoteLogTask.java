package app.measurement;

public class RemoteLogTask {
}
