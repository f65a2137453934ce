package app.measurement;

public class ResumeChecker {
}
