"""Part of the stand-in backend (see server.py): the DS services."""
